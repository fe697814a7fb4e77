package com.obraren.vipgift.main.classify.bean;

/**
 * The answer of a data request, as MallDataRequester hands it to its listener.
 */
public class BaseBean {
}
