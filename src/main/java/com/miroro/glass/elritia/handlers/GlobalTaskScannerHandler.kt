/*
 * Marker subtype of ElriTiaHandler that adds no members.
 */
package com.miroro.glass.elritia.handlers

interface GlobalTaskScannerHandler : ElriTiaHandler {
}
