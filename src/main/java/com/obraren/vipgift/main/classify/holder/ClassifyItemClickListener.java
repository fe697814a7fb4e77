/*
 * Hands a product cell's click to its holder's trackProductClick, with the product record captured
 * when the listener was made. DelayClickListener decides when onDelayClick runs.
 */
package com.obraren.vipgift.main.classify.holder;

import android.view.View;

import com.obraren.vipgift.business.view.DelayClickListener;
import com.obraren.vipgift.main.classify.bean.ClassifyInfosBean;

class ClassifyItemClickListener extends DelayClickListener {
   final ClassifyItemHolder holder;
   final ClassifyInfosBean bean;

   ClassifyItemClickListener(ClassifyItemHolder holder, ClassifyInfosBean bean) {
      this.holder = holder;
      this.bean = bean;
   }

   @Override
   public void onDelayClick(View view) {
      this.holder.trackProductClick(this.bean);
   }
}
