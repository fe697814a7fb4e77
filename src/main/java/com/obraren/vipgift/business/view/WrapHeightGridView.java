package com.obraren.vipgift.business.view;

public class WrapHeightGridView {
}
