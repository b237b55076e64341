package badgemodel

/** One benefit eligibility badge of a product tile; BenefitEligibilityBadgeContainerView lists them. */
class BenefitBadge
