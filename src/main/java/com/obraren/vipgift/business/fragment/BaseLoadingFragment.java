package com.obraren.vipgift.business.fragment;

public abstract class BaseLoadingFragment extends BaseFragment {
}
