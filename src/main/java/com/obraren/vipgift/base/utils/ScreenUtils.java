package com.obraren.vipgift.base.utils;

public class ScreenUtils {
}
