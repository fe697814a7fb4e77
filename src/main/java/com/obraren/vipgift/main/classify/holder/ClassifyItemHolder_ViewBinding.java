/*
 * Butter Knife binding for ClassifyItemHolder. The superclass binds the shared product views
 * first, then the sell-amount TextView is found in the source view and set on the holder; unbind
 * clears that field before handing back to the superclass.
 */
package com.obraren.vipgift.main.classify.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import com.obraren.vipgift.main.home.holder.CommonProductHolder_ViewBinding;
import butterknife.internal.Utils;

import com.obraren.vipgift.main.R;

public class ClassifyItemHolder_ViewBinding extends CommonProductHolder_ViewBinding {
   private ClassifyItemHolder holder;

   @UiThread
   public ClassifyItemHolder_ViewBinding(ClassifyItemHolder target, View source) {
      super(target, source);
      this.holder = target;
      target.mTvSellAmounts = Utils.findRequiredViewAsType(source, R.id.tv_sell_amounts, "field 'mTvSellAmounts'", TextView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      ClassifyItemHolder target = this.holder;
      // The holder reference is nulled on the first unbind, so a second call finds null and throws
      // instead of clearing twice.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.holder = null;
         target.mTvSellAmounts = null;
         super.unbind();
      }
   }
}
