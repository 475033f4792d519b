/*
 * Declares an empty class with no fields or methods.
 */
package com.renvoria.live.data.source.http.response;

public class MemberResponse {
}
