/*
 * AspectJ around closure that, when run, ignores its run arguments and passes the five values
 * saved in its state to ClassifyPageFragment.inflateFragmentView, returning that method's result.
 */
package com.obraren.vipgift.main.classify;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClassifyPageFragmentCallWrapper extends AroundClosure {
  public ClassifyPageFragmentCallWrapper(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    return ClassifyPageFragment.inflateFragmentView((ClassifyPageFragment) state[0], (LayoutInflater) state[1], (ViewGroup) state[2], (Bundle) state[3], (JoinPoint) state[4]);
  }
}
