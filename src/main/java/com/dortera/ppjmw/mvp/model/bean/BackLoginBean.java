/*
 * Serializable type with no fields, methods or explicit serialVersionUID.
 */
package com.dortera.ppjmw.mvp.model.bean;

import java.io.Serializable;

public class BackLoginBean implements Serializable {
}
