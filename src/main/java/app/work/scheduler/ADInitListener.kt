package app.work.scheduler

import androidx.work.ListenableWorker

/** The workers TaskScheduler runs: any WorkManager worker. */
typealias ADInitListener = ListenableWorker
