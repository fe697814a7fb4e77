package com.obraren.vipgift.main.shop;

import com.obraren.vipgift.main.financing.DefaultFragment;

/**
 * The shop tab: its page (the tab's url) in a web view, as DefaultFragment shows it.
 */
public class ShopFragment extends DefaultFragment {
}
