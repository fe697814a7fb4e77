package com.obraren.vipgift.business.presenter;

public interface LifecyclePresenter {
}
