/*
 * Click listener for the collection icon's guide image. Each click is forwarded to
 * CollectionIcon.onIconClick and then handed, as an AspectJ join point, to the Sensors Analytics
 * click aspect.
 */
package com.obraren.vipgift.main.classify.view;

import android.view.View;

import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CollectionIcon$1 implements View.OnClickListener {
   private static JoinPoint.StaticPart joinPoint = null;
   final CollectionIcon icon;

   static {
      // The static join point describing this onClick is built once, when the class loads, and
      // reused for every click.
      initJoinPoint();
   }

   private static void initJoinPoint() {
      Factory factory = new Factory("CollectionIcon.java", CollectionIcon$1.class);
      joinPoint = factory.a("method-execution", factory.a("1", "onClick", "com.obraren.vipgift.main.classify.view.CollectionIcon$1", "android.view.View", "", "", "void"), 81);
   }

   CollectionIcon$1(CollectionIcon icon) {
      this.icon = icon;
   }

   @Override
   public void onClick(View view) {
      try {
         JoinPoint point = Factory.makeJP(joinPoint, this, this, view);

         try {
            this.icon.onIconClick();
         } finally {
            // Because the aspect call sits in finally, it still runs when onIconClick throws;
            // whatever was thrown is then rethrown unchanged through sneakyThrow.
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(point);
         }
      } catch (Throwable throwable) {
         throw sneakyThrow(throwable);
      }
   }

   // rethrows a checked throwable without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
