/*
 * Handles the sign-in view of the login guide dialog: a click dismisses the dialog and then opens
 * the login screen through ARouter's path-based navigation. As in the cancel listener, a static
 * descriptor prepared at class load feeds a join point for each click, and the analytics click
 * aspect is notified in a finally block.
 */
package com.obraren.vipgift.main.login;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LoginGuideSignInClickListener
  implements View.OnClickListener
{
  private static JoinPoint.StaticPart ajc$tjp_0 = null;
  final LoginGuideDialog dialog;
  
  LoginGuideSignInClickListener(LoginGuideDialog dialog)
  {
    this.dialog = dialog;
  }
  
  // Builds the static join point describing onClick for the click aspect
  private static void ajc$preClinit()
  {
    Factory factory = new Factory("LoginGuideDialog.java", LoginGuideSignInClickListener.class);
    ajc$tjp_0 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onClick", "com.obraren.vipgift.main.login.LoginGuideSignInClickListener", "android.view.View", "v", "",
        "void"), 56);
  }
  
  @Override
  public void onClick(View v)
  {
    try
    {
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
      try
      {
        dialog.dismiss();
        // Dismissal comes first, so if dismiss throws, navigation is skipped but the click is
        // still reported.
        ARouter.getInstance().build("/account/login/LoginActivity").navigation();
        return;
      }
      finally
      {
        ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
      }
    }
    catch (Throwable undeclared$)
    {
      // Throwables from dismiss, navigation or the aspect pass through unchanged via rethrow$.
      throw rethrow$(undeclared$);
    }
  }
  
  // Rethrows any throwable without declaring it as checked
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
  
  static
  {
    ajc$preClinit();
  }
}
