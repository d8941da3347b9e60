package app.functions;

public interface MarkerTwelve extends app.lambda.Function {
}
