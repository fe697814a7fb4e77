/*
 * An AspectJ around-closure that unpacks its five-slot state array (fragment, inflater, container,
 * saved state, join point) and passes them to LegendaryCouponFragment.createFragmentView,
 * returning its result. The args given to run are ignored.
 */
package com.obraren.vipgift.main.legendary;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CouponFragmentCreateViewAction extends AroundClosure {

    public CouponFragmentCreateViewAction(Object[] state){
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return LegendaryCouponFragment.createFragmentView((LegendaryCouponFragment)state[0], (LayoutInflater)state[1], (ViewGroup)state[2], (Bundle)state[3], (JoinPoint)state[4]);
    }

}
