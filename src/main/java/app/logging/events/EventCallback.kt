package app.logging.events

import app.events.listener.EventLogger

/** The event listener that only logs what it is told. */
class EventCallback : EventLogger()
