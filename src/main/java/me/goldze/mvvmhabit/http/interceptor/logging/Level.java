/*
 * Two-value switch with no level between logging nothing and logging everything.
 */
package me.goldze.mvvmhabit.http.interceptor.logging;

/**
 * How much LoggingInterceptor logs: NONE turns logging off, BASIC logs each request and response
 * (method, URL, headers, body) through LogPrinter.
 */
public enum Level {
    NONE,
    BASIC
}
