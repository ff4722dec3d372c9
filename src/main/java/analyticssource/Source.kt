package analyticssource

import app.analytics.upload.EventUploader

/**
 * The promo-analytics upload source as the app's components hand it on.
 */
interface Source : EventUploader
