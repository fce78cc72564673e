package com.branezo.liveapp.message.util;

/**
 * Caches a voice message's file (cacheVoice(url)): the chat library's CacheUtils, which it joins.
 */
public class CacheUtils extends com.dralario.chat.utils.CacheUtils {
}
