package iap.assurance

import auth.cohort.form.SubmitClickListener

/** The assurance form template's submit button listener: the cohort form's [SubmitClickListener]. */
typealias RatioToResultList = SubmitClickListener
