package com.obraren.vipgift.base.view;

public class PagerSlidingTabStrip {
}
