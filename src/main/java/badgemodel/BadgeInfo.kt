package badgemodel

/** Product condition badge of a product tile; ProductConditionBadgeView takes it. */
class BadgeInfo
