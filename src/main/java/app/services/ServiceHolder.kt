package app.services

import app.registry.TaskRegistry

/** The Firebase messaging services the auto-init check registers its task with. */
class ServiceHolder(val registry: TaskRegistry = TaskRegistry())
