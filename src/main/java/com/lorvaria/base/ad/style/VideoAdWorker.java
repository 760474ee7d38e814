/*
 * Declares a class with no fields, methods or behaviour of its own.
 */
package com.lorvaria.base.ad.style;

public class VideoAdWorker {
}
