/*
 * Stand-in for jzxiang's pickerview Type, which is not served: the picker's columns, of which the
 * app uses only ALL (year, month, day, hour and minute).
 */
package com.jzxiang.pickerview.data;

public enum Type {
    ALL
}
