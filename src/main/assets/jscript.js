/*
 * Injected into the status page by WebviewLicenseActivity and WebviewRegistrationActivity, which
 * call these functions through javascript: URLs and hear back through window.HTMLOUT.
 */
var RESULTS_TABLE = 'table table-responsive table-striped table-condensed table-bordered data-table';

/* The page's text fields, in the order they stand in its form. */
function textFields() {
    var fields = [];
    var inputs = document.getElementsByTagName('input');
    for (var i = 0; i < inputs.length; i++) {
        var type = (inputs[i].getAttribute('type') || 'text').toLowerCase();
        if (type === 'text' || type === 'tel' || type === 'number') {
            fields.push(inputs[i]);
        }
    }
    return fields;
}

/* The field whose id or name matches the pattern, else the one at the given place in the form. */
function findField(fields, pattern, place) {
    for (var i = 0; i < fields.length; i++) {
        if (pattern.test((fields[i].id || '') + ' ' + (fields[i].name || ''))) {
            return fields[i];
        }
    }
    return fields[place];
}

function fill(field, value) {
    if (field && value !== 'null') {
        field.value = value;
    }
}

function setValueOfLicenseNumber(licenseNumber, mobileNumber) {
    var fields = textFields();
    fill(findField(fields, /dl|licen/i, 0), licenseNumber);
    fill(findField(fields, /mobile/i, 1), mobileNumber);
}

function setValueOfRegistrationNumberFirstPart(firstPart, secondPart, mobileNumber) {
    var fields = textFields();
    fill(findField(fields, /regn?_?(no)?_?1|first/i, 0), firstPart);
    fill(findField(fields, /regn?_?(no)?_?2|second/i, 1), secondPart);
    fill(findField(fields, /mobile/i, 2), mobileNumber);
}

/*
 * Called when the page's form has posted: waits for the results to come in, then hands the page
 * to the app as onPageFinished does. When none came, the user is told so and the page is shown.
 * The app passes the status of the request it saw ('200').
 */
function waitForResults() {
    var tries = 0;
    var timer = setInterval(function () {
        tries++;
        var html = document.getElementsByTagName('html')[0].innerHTML;
        if (html.indexOf(RESULTS_TABLE) >= 0 || tries >= 20) {
            clearInterval(timer);
            if (html.indexOf(RESULTS_TABLE) < 0) {
                window.HTMLOUT.showToast('No details came back. Please check the form and try again.');
            }
            window.HTMLOUT.processHTML('<head>' + html + '</head>');
            window.HTMLOUT.setVisible();
        }
    }, 500);
}

function timerFunctionToCheckAjaxResponseCameOrNotOnLicense(status) {
    waitForResults();
}

function timerFunctionToCheckAjaxResponseCameOrNot(status) {
    waitForResults();
}
