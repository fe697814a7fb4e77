/*
 * Handles a click on a classify list item's more button once DelayClickListener lets it through.
 * It posts a MainEvent with the item's tab id on the default EventBus, opens the holder's
 * more-operations layer and sends a "click" tracking event.
 */
package com.obraren.vipgift.main.classify.holder;

import android.view.View;

import com.obraren.vipgift.business.statistics.EventTracker;
import com.obraren.vipgift.business.view.DelayClickListener;
import com.obraren.vipgift.main.classify.bean.ClassifyInfosBean;
import com.obraren.vipgift.main.event.MainEvent;

import org.greenrobot.eventbus.EventBus;

class ClassifyItemHolder$2 extends DelayClickListener {
   final ClassifyItemHolder holder;
   final ClassifyInfosBean bean;

   ClassifyItemHolder$2(ClassifyItemHolder holder, ClassifyInfosBean bean) {
      this.holder = holder;
      this.bean = bean;
   }

   @Override
   public void onDelayClick(View view) {
      EventBus.getDefault().post(new MainEvent(1, this.bean.getTabId()));
      this.holder.moreOperateLayer.show(102);
      // The category ids are read from the holder when the click happens. The source id and the
      // constant are passed to the tracker as strings.
      EventTracker.getInstance(this.holder.itemView.getContext()).track("click", "more_btn", String.valueOf(this.bean.getSourceId()), String.valueOf(1999), this.holder.categoryId, this.holder.categoryLeafId, "");
   }
}
