package app.base.view

/**
 * Marks a screen that hosts ads, so the ad overlay callbacks attach to it.
 */
interface ADInitListener
