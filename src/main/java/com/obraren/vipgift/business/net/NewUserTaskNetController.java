package com.obraren.vipgift.business.net;

public class NewUserTaskNetController {
}
