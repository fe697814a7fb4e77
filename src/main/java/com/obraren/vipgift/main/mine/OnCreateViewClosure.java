package com.obraren.vipgift.main.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Holds the arguments of MineFragment's view inflation and passes them to
 * MineFragment.onCreateViewBody when the analytics aspect proceeds.
 */
class OnCreateViewClosure extends AroundClosure {
    OnCreateViewClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return MineFragment.onCreateViewBody((MineFragment) state[0], (LayoutInflater) state[1], (ViewGroup) state[2], (Bundle) state[3], (JoinPoint) state[4]);
    }
}
