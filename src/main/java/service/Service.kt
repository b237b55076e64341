package service

import app.module3.PlatformApi

/**
 * The tempo service api, registered by the tempo module.
 */
interface Service : PlatformApi
