package org.zalleren.girls;

import base.org.zalleren.girls.BaseLJavaBridge;

/**
 * The scripts' bridge for this build; every call is the default one of BaseLJavaBridge.
 */
public class LJavaBridge extends BaseLJavaBridge {
}
