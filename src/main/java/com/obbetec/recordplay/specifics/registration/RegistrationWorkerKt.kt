package com.obbetec.recordplay.specifics.registration
