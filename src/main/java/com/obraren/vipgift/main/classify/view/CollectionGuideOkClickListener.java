/*
 * Dismisses its dialog on each click and reports that click to the Sensors analytics aspect. A
 * static join-point descriptor is built once, when the class loads. Each click wraps that
 * descriptor, this listener and the clicked view into a join point. The report sits in a finally
 * block, so it still runs if dismiss throws.
 */
package com.obraren.vipgift.main.classify.view;

import android.view.View;

import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CollectionGuideOkClickListener implements View.OnClickListener {
   private static JoinPoint.StaticPart joinPoint = null;
   final CollectionGuideDialog dialog;

   static {
      initJoinPoint();
   }

   private static void initJoinPoint() {
      Factory factory = new Factory("CollectionGuideDialog.java", CollectionGuideOkClickListener.class);
      joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "", "android.view.View", "", "", "void"), 38);
   }

   CollectionGuideOkClickListener(CollectionGuideDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      try {
         JoinPoint point = Factory.makeJP(joinPoint, this, this, view);

         try {
            this.dialog.dismiss();
         } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(point);
         }
      } catch (Throwable throwable) {
         // sneakyThrow rethrows the very same throwable, unwrapped, so callers see the original
         // error even though onClick declares no checked exceptions.
         throw sneakyThrow(throwable);
      }
   }

   // rethrows a checked throwable without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
