package com.obraren.vipgift.business.tracking;

/**
 * The other name of {@link FunctionStatusHelper}, which does the work.
 */
public class PermissionHelper extends FunctionStatusHelper {
}
