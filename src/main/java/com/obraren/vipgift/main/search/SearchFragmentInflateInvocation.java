/*
 * AspectJ around closure that replays SearchFragment's view inflation. run casts the captured
 * state array in a fixed order (fragment, inflater, container, saved state, join point) and passes
 * it to SearchFragment.inflateView.
 */
package com.obraren.vipgift.main.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SearchFragmentInflateInvocation extends AroundClosure {
    public SearchFragmentInflateInvocation(Object[] o) {
        super(o);
    }

    @Override
    public Object run(Object[] o) {
        Object[] state = this.state;
        return SearchFragment.inflateView((SearchFragment)state[0],(LayoutInflater)state[1],(ViewGroup)state[2],(Bundle)state[3],(JoinPoint)state[4]);
    }
}
