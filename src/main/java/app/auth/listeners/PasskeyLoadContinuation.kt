package app.auth.listeners
