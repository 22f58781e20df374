/*
 * A mutable holder of HTTP client settings: each setting is a public field with a default,
 * readable and writable directly or through its getter and setter. Of the setters, only
 * setTypeAdapters does more than store its argument: it also hands each entry to the cookie store.
 */
package app.http;

import f4.c_2;
import f4.j_2;

import g4.v_2;

import h4.d1_2;
import h4.e1_2;
import h4.h1_2;

import java.nio.charset.Charset;
import java.util.Map;

import t4.i_2;

public class RequestConfig {
    /**
     * 字符集编码
     */
    public Charset charset = i_2.e;

    /**
     * Stays null until setTypeAdapters receives a non-null map. Writing this field directly skips
     * the per-entry call that the setter makes.
     */
    public Map<Class<?>, e1_2> typeAdapters;

    public String baseUrl;

    public c_2[] interceptors = new c_2[0];

    public v_2 converter;

    public j_2 callFactory = j_2.z();

    public d1_2 cookieStore = d1_2.k();

    public e1_2[] adapters = new e1_2[0];

    /**
     * Defaults to a one-element array holding BrowserSecure. setProtocols replaces the whole array
     * rather than adding to it.
     */
    public h1_2[] protocols = new h1_2[]{h1_2.BrowserSecure};

    public boolean logEnabled = true;

    public Charset getCharset() {
        return charset;
    }

    public Map<Class<?>, e1_2> getTypeAdapters() {
        return typeAdapters;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public c_2[] getInterceptors() {
        return interceptors;
    }

    public v_2 getConverter() {
        return converter;
    }

    public j_2 getCallFactory() {
        return callFactory;
    }

    public d1_2 getCookieStore() {
        return cookieStore;
    }

    public e1_2[] getAdapters() {
        return adapters;
    }

    public h1_2[] getProtocols() {
        return protocols;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public void setCharset(Charset charset) {
        this.charset = charset;
    }

    /**
     * A null map is ignored and the previous map stays in place. Entries go to whichever
     * cookieStore is held at call time, so a later setCookieStore does not pass them on to the new
     * store.
     */
    public void setTypeAdapters(Map<Class<?>, e1_2> typeAdapters) {
        if (typeAdapters == null) {
            return;
        }
        for (Map.Entry<Class<?>, e1_2> entry : typeAdapters.entrySet()) {
            cookieStore.a(entry.getKey(), entry.getValue());
        }
        this.typeAdapters = typeAdapters;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * With no arguments this stores an empty array, the same as the default.
     */
    public void setInterceptors(c_2... interceptors) {
        this.interceptors = interceptors;
    }

    public void setConverter(v_2 converter) {
        this.converter = converter;
    }

    public void setCallFactory(j_2 callFactory) {
        this.callFactory = callFactory;
    }

    public void setCookieStore(d1_2 cookieStore) {
        this.cookieStore = cookieStore;
    }

    public void setAdapters(e1_2... adapters) {
        this.adapters = adapters;
    }

    public void setProtocols(h1_2... protocols) {
        this.protocols = protocols;
    }

    public void setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
    }
}
