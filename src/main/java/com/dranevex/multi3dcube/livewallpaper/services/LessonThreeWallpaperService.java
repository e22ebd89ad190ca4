package com.dranevex.multi3dcube.livewallpaper.services;

import c.d.a.a.b.BaseWallpaperService;

/**
 * Live wallpaper service for Lesson 3.
 */
public class LessonThreeWallpaperService extends BaseWallpaperService {
}
