package com.obraren.vipgift.business.net;

public class NetService {
}
