package com.obraren.vipgift.business.network;

public class NetworkStatus {
}
