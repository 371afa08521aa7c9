package app.network.api

/** The app's remote data API that ApiServiceFactory builds with Retrofit; the code declares no endpoint on it. */
interface ApiService
