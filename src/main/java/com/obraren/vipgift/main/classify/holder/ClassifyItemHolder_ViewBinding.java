package com.obraren.vipgift.main.classify.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obraren.vipgift.main.R;

public class ClassifyItemHolder_ViewBinding implements Unbinder {
   private ClassifyItemHolder holder;

   @UiThread
   public ClassifyItemHolder_ViewBinding(ClassifyItemHolder target, View source) {
      this.holder = target;
      target.mTvSellAmounts = Utils.b(source, R.id.tv_sell_amounts, "field 'mTvSellAmounts'", TextView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      ClassifyItemHolder target = this.holder;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.holder = null;
         target.mTvSellAmounts = null;
      }
   }
}
