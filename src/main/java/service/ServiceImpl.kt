package service

/**
 * The tempo service that the tempo module registers under [Service].
 */
class ServiceImpl : Service
