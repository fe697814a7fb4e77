/*
 * AspectJ around closure that, when run, ignores its run arguments and passes the five values
 * saved in its state to ClassifyFragment.onCreateViewBody, returning that method's result.
 */
package com.obraren.vipgift.main.classify;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClassifyFragmentCallWrapper extends AroundClosure {
  public ClassifyFragmentCallWrapper(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    return ClassifyFragment.onCreateViewBody((ClassifyFragment) state[0], (LayoutInflater) state[1], (ViewGroup) state[2], (Bundle) state[3], (JoinPoint) state[4]);
  }
}
