// Stand-in name for the ad SDK group's core: sync.SyncScheduler is app.adsdk.SyncScheduler.
package sync

typealias SyncScheduler = app.adsdk.SyncScheduler
