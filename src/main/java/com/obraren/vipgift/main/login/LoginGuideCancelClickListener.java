/*
 * Dismisses the login guide dialog when its cancel view is clicked and reports each click to the
 * analytics click aspect. The static initializer sets the join-point descriptor once, and onClick
 * builds a join point from it for each click. onClick then dismisses the dialog and notifies the
 * aspect in a finally block.
 */
package com.obraren.vipgift.main.login;

import android.view.View;

import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LoginGuideCancelClickListener
  implements View.OnClickListener
{
  private static JoinPoint.StaticPart ajc$tjp_0 = null;
  final LoginGuideDialog dialog;
  
  LoginGuideCancelClickListener(LoginGuideDialog dialog)
  {
    this.dialog = dialog;
  }
  
  // Builds the static join point describing onClick for the click aspect
  private static void ajc$preClinit()
  {
    Factory factory = new Factory("LoginGuideDialog.java", LoginGuideCancelClickListener.class);
    ajc$tjp_0 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onClick", "com.obraren.vipgift.main.login.LoginGuideCancelClickListener", "android.view.View", "v", "",
        "void"), 49);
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
        return;
      }
      finally
      {
        // Runs in finally, so the click is reported even when dismiss throws.
        ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
      }
    }
    catch (Throwable undeclared$)
    {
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
    // Runs at class load, so ajc$tjp_0 is set before any onClick call.
    ajc$preClinit();
  }
}
