/*
 * Stand-in: the SensorsData SDK releases served on Maven Central lack this annotation, which
 * marks a fragment whose page views the SDK tracks. It carries no behaviour.
 */
package com.sensorsdata.analytics.android.sdk;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SensorsDataTrackFragmentAppViewScreen {
}
