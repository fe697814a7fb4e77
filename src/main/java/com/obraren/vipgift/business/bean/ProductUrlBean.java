package com.obraren.vipgift.business.bean;

public class ProductUrlBean {
}
