package com.ralvovo.ileyunlibrary.http.cookie;

import okhttp3.CookieJar;

/**
 * The cookie jar of the HTTP client; HttpManager also reads it to attach cookies itself.
 */
public interface CookieStore extends CookieJar {
}
