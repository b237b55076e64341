package app.marketplace.item

/**
 * An item policy that a policy info view shows; each view takes the kind of policy it knows
 * (international shipping, warranty) and reads its fields.
 */
interface PolicyType
