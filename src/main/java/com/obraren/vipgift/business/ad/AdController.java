package com.obraren.vipgift.business.ad;

public interface AdController {
}
